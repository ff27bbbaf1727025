#!/usr/bin/env python3
"""Short plain working content for the BaZi readers (and the almanac's yi/ji list data_hl.dt) (util.XmlDataReader/XmlParser): writes the
encrypted zip named by the string eightcharacters_data_source (entries paipan_data_*.xml,
<data id name><item name value/></data>). Each file holds one block with an empty id, which the
parser lets every key match, carrying every item name the callers read ("fenxi", every named item,
and the numeric/rating codes used as item names)."""
import glob, os, re
from xml.sax.saxutils import quoteattr
from encrypt_assets import write_zip

# yi/ji of the twelve 建除 value stars (建 除 满 平 定 执 破 危 成 收 开 闭) for data_hl.dt, "yi#yi|ji#ji"
YIJI = ['出行#上任#会友|动土#开仓', '祭祀#祈福#扫舍|嫁娶#远行', '祈福#开市#交易|栽种#安葬', '修饰#涂泥|开渠#祈福',
        '祭祀#纳采#嫁娶|诉讼#出行', '捕捉#祭祀|移徙#开市', '治病#破屋|嫁娶#开市#出行', '安床#祭祀|登山#乘船',
        '开市#嫁娶#入学|诉讼', '纳财#收割|安葬#出行', '开市#入宅#出行|安葬#动土', '筑堤#补垣|开市#出行']

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..', '..'))
SRC = os.path.join(ROOT, 'src/main/java/oms/mmc/fortunetelling/tradition_fate/eightcharacters')

TOPIC = {
    '2015_yunshi_liunian': '2015年运势', '2015_yunshi_liuyue': '2015年流月', '2016_yunshi_liuyue': '2016年流月',
    'bazimingyun_dishi': '地支秘密', 'bazimingyun_jisexiongse': '吉色凶色', 'bazimingyun_liunianfenxi': '流年分析',
    'bazimingyun_minggong': '命宫详解', 'bazimingyun_shishen': '十神解说', 'bazimingyun_shishen2': '十神组合',
    'caiyun_licaitouzi': '理财投资', 'caiyun_liuniancaiyun': '流年财运', 'caiyun_xiantiancaiyun': '先天财运',
    'dayun_fenxi': '大运分析', 'dayun_ge': '大运格局', 'dayun_pingji': '大运评级',
    'hl_aiqingfenxi': '爱情分析', 'hl_ganqinghunyinfenxi': '感情婚姻', 'hl_ganqinghunyinfenxi2': '夫妻宫',
    'hl_ganqinghunyinfenxi3': '桃花', 'hl_ganqinghunyinfenxi4': '婚姻提示', 'hl_shengaotixing': '伴侣身高体型',
    'hl_wuxinghunpei': '五行婚配', 'hl_xinggetezheng': '伴侣性格', 'jk_jiankangyangsheng': '健康养生',
    'jr_duanping': '今日短评', 'jr_jixiangsecaiyunshiwu': '吉祥色彩与食物', 'jr_kaiyunfangfa': '开运方法',
    'jr_yunshifangwei': '运势方位', 'liunian_caifu': '流年财富', 'liunian_ganqing': '流年感情',
    'liunian_jiankang': '流年健康', 'liunian_jiankang2': '流年健康提示', 'liunian_shiye': '流年事业',
    'liunian_zhengti_one': '流年整体', 'liunian_zhengti_two': '流年整体（续）', 'liunian_zuizhong_pingji': '流年评级',
    'liuyue_caiyun': '流月财运', 'liuyue_ganqing_zhangbei_zinv': '流月感情与长辈子女', 'liuyue_zhengtiyunshi': '流月整体运势',
    'shiye_shiyechengjiufenxi': '事业成就', 'shiye_shiyefangxiang': '事业方向', 'shiye_shiyeyun': '事业运',
    'xg_bierenyinxiang': '别人印象', 'xg_wodeyoushi': '我的优势', 'xg_xinggefenxi': '性格分析', 'xg_zhenshidenin': '真实的你',
}
# files whose values are rating codes read back as item names of other files
RATING = {'dayun_pingji': '平', 'liunian_zuizhong_pingji': '平'}
MONTHS = ['正月', '二月', '三月', '四月', '五月', '六月', '七月', '八月', '九月', '十月', '十一月', '十二月']
# BaziConstants.getMonthName: the month item names the monthly readers look up
MONTH_KEYS = ['yiyue', 'eryue', 'sanyue', 'siyue', 'wuyue', 'liuyue', 'qiyue', 'bayue', 'jiuyue', 'shiyue',
              'shiyiyue', 'shieryue']
# BaziConstants.getYunshiType: the aspect item names the yearly readers look up
ASPECT_KEYS = ['zhengtiyunshi', 'shiyeyunshi', 'ganqingyunshi', 'caifuyunshi', 'jiankangyunshi']
# jr_jixiangsecaiyunshiwu: JinriYunchengActivity.loadLuckyItems reads oneitem..fiveitem as
# "day stems#lucky numbers#lucky colour#lucky item", the entry whose stems hold today's day stem
# index; one entry per element (甲乙木 丙丁火 戊己土 庚辛金 壬癸水, numbers of the He Tu)
LUCKY = {'oneitem': '0,1#3、8#绿色#木质饰物', 'twoitem': '2,3#2、7#红色#红绳手链', 'threeitem': '4,5#5、10#黄色#玉石挂件',
         'fouritem': '6,7#4、9#白色#金属饰品', 'fiveitem': '8,9#1、6#黑色#水晶'}


def literal_keys():
    keys = {}
    code = ''.join(open(f, encoding='utf-8').read() for f in glob.glob(SRC + '/**/*.java', recursive=True))
    for m in re.finditer(r'XmlDataReader\.loadValues\((.*?)\);', code, re.S):
        args = m.group(1)
        f = re.search(r'"paipan_data_(\w+)\.xml"', args)
        if f:
            keys.setdefault(f.group(1), set()).update(re.findall(r'"([a-z]+)"', args[f.end():]))
    for m in re.finditer(r'String\s+prefix\s*=\s*"paipan_data_(\w+)\.xml"', code):
        keys.setdefault(m.group(1), set())
    return keys


def entry(name, keys):
    topic = TOPIC[name]
    items = ['fenxi'] + sorted(keys) + [str(i) for i in range(60)] + ['平'] + MONTHS + MONTH_KEYS + ASPECT_KEYS
    if name in RATING:
        value = lambda k: RATING[name]
    elif name == 'jr_jixiangsecaiyunshiwu':
        items += sorted(LUCKY)
        value = lambda k: LUCKY.get(k, '%s：此项平稳，宜顺势而为，稳中求进。' % topic)
    else:
        value = lambda k: '%s：此项平稳，宜顺势而为，稳中求进。' % topic
    body = ''.join('<item name=%s value=%s/>' % (quoteattr(k), quoteattr(value(k))) for k in items)
    return ('<?xml version="1.0" encoding="utf-8"?><root><data id="" name=%s>%s</data></root>'
            % (quoteattr(topic), body)).encode('utf-8')


if __name__ == '__main__':
    keys = literal_keys()
    keys.setdefault('jk_jiankangyangsheng', set()).update(['jibin', 'zhenzhuang', 'jiankang', 'fangwei'])
    write_zip('data_hl.dt', [('yiji.txt', ('\n'.join(YIJI) + '\n').encode('utf-8'))])
    every = set().union(*keys.values())
    write_zip('eightcharacters/paipan_data.dat',
              [('paipan_data_%s.xml' % n, entry(n, every)) for n in sorted(TOPIC)])
